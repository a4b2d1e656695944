#!/usr/bin/env python3
"""Rewrites the libraries' res/ folders (made for aapt2) into what Debian's aapt (aapt1, linked
against the API 29 framework-res.apk) reads: <id> and <macro> tags, duplicate attributes of a
styleable, folders for API levels above the framework's, and references to framework attributes
that API 29 lacks."""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

ANDROID = '{http://schemas.android.com/apk/res/android}'
MAX_API = 29


def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/(\w+):', out))


def api_level(folder):
    m = re.search(r'-v(\d+)(?:-|$)', folder)
    return int(m.group(1)) if m else 0


def known(name, attrs):
    return not name.startswith('android:') or name[len('android:'):] in attrs


def macros_of(path):
    return {el.get('name'): (el.text or '').strip() for el in ET.parse(path).getroot() if el.tag == 'macro'}


def expand(path, macros):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    for _ in range(5):
        text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    if not path.split(os.sep)[-2].startswith('values'):
        text = text.replace('"@id/', '"@+id/')
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


DROPPED = set()


def fix_values(path, attrs):
    tree = ET.parse(path)
    root = tree.getroot()
    for el in list(root):
        if el.tag == 'id':
            el.tag = 'item'
            el.set('type', 'id')
        elif el.tag == 'dimen' and (el.text or '').strip().endswith('%'):
            el.tag = 'item'
            el.set('type', 'dimen')
            el.set('format', 'fraction')
        elif el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'declare-styleable':
            seen = set()
            for attr in list(el):
                name = attr.get('name', '')
                if name in seen or not known(name, attrs):
                    el.remove(attr)
                    if name not in seen:
                        DROPPED.add((el.get('name'), name[len('android:'):]))
                elif name.startswith('android:'):
                    attr.attrib.pop('format', None)
                    for child in list(attr):
                        attr.remove(child)
                seen.add(name)
        elif el.tag == 'style':
            for item in list(el):
                if not known(item.get('name', ''), attrs):
                    el.remove(item)
    tree.write(path, encoding='utf-8', xml_declaration=True)


def fix_xml(path, attrs):
    tree = ET.parse(path)
    for el in tree.iter():
        for key in list(el.attrib):
            if key.startswith(ANDROID) and key[len(ANDROID):] not in attrs:
                del el.attrib[key]
    ET.register_namespace('android', ANDROID[1:-1])
    tree.write(path, encoding='utf-8', xml_declaration=True)


def main(res_root, apk):
    attrs = framework_attrs(apk)
    macros = {}
    for lib in os.listdir(res_root):
        values = os.path.join(res_root, lib, 'res', 'values')
        for name in os.listdir(values) if os.path.isdir(values) else []:
            macros.update(macros_of(os.path.join(values, name)))
    for lib in os.listdir(res_root):
        res = os.path.join(res_root, lib, 'res')
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            full = os.path.join(res, folder)
            if api_level(folder) > MAX_API:
                shutil.rmtree(full)
                continue
            for name in os.listdir(full):
                if not name.endswith('.xml'):
                    continue
                path = os.path.join(full, name)
                expand(path, macros)
                if folder.startswith('values'):
                    fix_values(path, attrs)
                else:
                    fix_xml(path, attrs)
    with open(os.path.join(res_root, 'dropped-styleable-attrs.txt'), 'w') as f:
        f.writelines(f'{styleable} {attr}\n' for styleable, attr in sorted(DROPPED))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
