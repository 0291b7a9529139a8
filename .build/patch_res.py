"""Build tool: copies an AAR's res/ and patches what Debian's aapt v1 (API 29) can't read."""
import os, re, shutil, sys

src, dst = sys.argv[1], sys.argv[2]
shutil.rmtree(dst, ignore_errors=True)
for folder in os.listdir(src):
    m = re.search(r'-v(\d+)$', folder)
    if m and int(m.group(1)) > 29:
        continue  # attributes newer than the framework aapt links against
    os.makedirs(os.path.join(dst, folder))
    for name in os.listdir(os.path.join(src, folder)):
        path = os.path.join(src, folder, name)
        out = os.path.join(dst, folder, name)
        if not name.endswith('.xml'):
            shutil.copy(path, out)
            continue
        text = open(path, encoding='utf-8').read()
        if folder.startswith('values'):
            text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr (format="[^"]*" )name="(android:[^"]+)"', r'<attr name="\2"', text)
            text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"', r'<attr name="\1"', text)
        if folder.startswith('layout'):
            text = re.sub(r'"@id/', '"@+id/', text)
        open(out, 'w', encoding='utf-8').write(text)
