package com.tree.sheep.base;

/**
 * Route paths for ARouter. Each value has to match the path declared on its target page, so
 * renaming one side alone breaks navigation.
 */
public interface ARouterPath {
    //主页
    String MAIN="/sheep/,main";
    //设置
    String SET="/sheep/set";
    //登录
    String LOGIN="/sheep/lagin";
    //反馈
    String PROPOSAL="/sheep/proposal";
    //协议
    String AGREEMENT="/sheep/agreenment";
    //聊天
    String CHAT="/sheep/chat";
}
