#!/usr/bin/env python3
"""Tiny Jetifier: extracts a jar into a directory, rewriting android.support type references in its
.class files to their AndroidX names (what Gradle's android.enableJetifier=true does).
Usage: jetify.py IN.jar OUT_DIR. Add a mapping below (from jetifier-core's default.generated.config
"mappings"/"types") whenever the build prints 'jetify: no mapping for ...'."""
import os, re, struct, sys, zipfile

MAP = {
    'android/support/v4/app/ActivityCompat': 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/annotation/NonNull': 'androidx/annotation/NonNull',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
    'android/support/annotation/RequiresApi': 'androidx/annotation/RequiresApi',
}
TOKEN = re.compile(rb'android([/.])support\1[\w$]+(?:\1[\w$]+)*')
SIZES = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}

def fix(m):
    name = m.group(0).decode()
    dotted = m.group(1) == b'.'
    key = name.replace('.', '/') if dotted else name
    outer, dollar, inner = key.partition('$')
    new = MAP.get(key) or (MAP[outer] + dollar + inner if outer in MAP else None)
    if new is None:
        print('jetify: no mapping for', name, file=sys.stderr)
        return m.group(0)
    return (new.replace('/', '.') if dotted else new).encode()

def rewrite(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, k = bytearray(data[:10]), 10, 1
    while k < count:  # constant pool: only CONSTANT_Utf8 entries hold names, descriptors and strings
        tag = data[i]
        if tag == 1:
            n = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = TOKEN.sub(fix, data[i + 3:i + 3 + n])
            out += b'\x01' + struct.pack('>H', len(s)) + s
            i += 3 + n
        else:
            out += data[i:i + SIZES[tag]]
            i += SIZES[tag]
            k += tag in (5, 6)  # long and double take two slots
        k += 1
    return bytes(out + data[i:])

with zipfile.ZipFile(sys.argv[1]) as jar:
    for entry in jar.infolist():
        if entry.is_dir():
            continue
        data = jar.read(entry)
        if entry.filename.endswith('.class'):
            data = rewrite(data)
        path = sys.argv[2] + '/' + entry.filename
        os.makedirs(os.path.dirname(path), exist_ok=True)
        with open(path, 'wb') as f:
            f.write(data)
