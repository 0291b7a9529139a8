# Writes a public.xml that gives every resource the build defines (R.txt of a first aapt pass) the id that the
# first commit's R.java files give it. Attributes are left to aapt: aapt v1 requires attr to be its first type
# (0x7f01), the first commit's build had them at 0x7f04. Ids are declared beside it: aapt v1 pins only ids that a
# values file defines, not those a layout's @+id makes.
import re, sys
symbols, values, *rjavas = sys.argv[1:]
ids = {}
for path in rjavas:
    cls = None
    for line in open(path):
        m = re.search(r'class (\w+)', line)
        if m: cls = m.group(1)
        m = re.search(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
        if m and cls not in (None, 'attr', 'styleable'):
            ids[(cls, m.group(1))] = int(m.group(2), 0)
pinned = [l.split()[1:3] for l in open(symbols) if l.startswith('int ') and tuple(l.split()[1:3]) in ids]
head = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
with open(values + '/public.xml', 'w') as f:
    f.write(head + ''.join('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, ids[(t, n)]) for t, n in pinned))
    f.write('</resources>\n')
with open(values + '/ids.xml', 'w') as f:
    f.write(head + ''.join('    <item type="id" name="%s" />\n' % n for t, n in pinned if t == 'id') + '</resources>\n')
