// Stand-in for Matisse's Glide image engine (com.zhihu.matisse.engine.impl.GlideEngine); the system
// chooser draws its own thumbnails, so it holds nothing.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
