"""Points a library built on the Android support library at AndroidX (what the Android build's jetifier does):
rewrites the class names in the constant pools of the .class files and the view names in the layouts under the
given folders. Only the support classes that the libraries here use are mapped."""
import os
import struct
import sys

MAP = [
    ("android/support/annotation/", "androidx/annotation/"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
    ("android/support/v7/app/", "androidx/appcompat/app/"),
    ("android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"),
]


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new)
    return text


def jetify_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    while n < count:
        tag = data[i]
        if tag == 1:  # Utf8
            length = struct.unpack(">H", data[i + 1:i + 3])[0]
            # names are ASCII: the modified UTF-8 of the rest passes through unchanged as Latin-1
            text = rename(data[i + 3:i + 3 + length].decode("latin-1")).encode("latin-1")
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            i += 3 + length
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            n += 1 if tag in (5, 6) else 0  # long and double take two slots
        n += 1
    out.append(data[i:])
    return b"".join(out)


for folder in sys.argv[1:]:
    for base, _, files in os.walk(folder):
        for name in files:
            path = os.path.join(base, name)
            if name.endswith(".class"):
                with open(path, "rb") as f:
                    data = f.read()
                new = jetify_class(data)
            elif name.endswith(".xml"):
                with open(path, "rb") as f:
                    data = f.read()
                new = data.decode("utf-8")
                for old, target in MAP:
                    new = new.replace(old.replace("/", "."), target.replace("/", "."))
                new = new.encode("utf-8")
            else:
                continue
            if new != data:
                with open(path, "wb") as f:
                    f.write(new)
