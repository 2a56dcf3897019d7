#!/usr/bin/env bash
# Does what the Android build does for the resources, with Debian's aapt (run by Maven in
# generate-sources, after the AARs are copied to target/aar):
# - each AAR's classes go to target/classes, so they are on the compile and test class paths,
#   and its res/ joins aapt's -S list;
# - public.xml gives the linked resources the ids of the committed R classes
#   (com.myapp.screentimetracker.R and androidx.cardview.R), for those that res/ defines, but for
#   cardview's attrs;
# - aapt generates R for the other packages only (the libraries' and com.ralrirex.googlead);
# - Robolectric finds the linked resources through com/android/tools/test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
out=$PWD/target
gen=$out/generated-sources/aapt
rm -rf "$out/aar-unpacked" "$out/app-res" "$gen"
mkdir -p "$out/classes" "$out/aar-unpacked" "$gen" "$out/test-classes/com/android/tools"
cp -r src/main/res "$out/app-res"

resdirs=()
packages=(com.ralrirex.googlead)
for aar in "$out"/aar/*.aar; do
    dir=$out/aar-unpacked/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -q -o "$dir/classes.jar" -d "$out/classes"
    fi
    if [ -d "$dir/res" ]; then
        # aapt reads ids declared as <item type="id">, not aapt2's <id> tag.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        resdirs+=(-S "$dir/res")
    fi
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -s "$dir/R.txt" ] && [ "$package" != androidx.cardview ]; then
        packages+=("$package")
    fi
done

# public.xml: one entry for each id of the committed R classes whose resource some res/ defines.
python3 - "$out/app-res/values/public.xml" src/main/java/com/myapp/screentimetracker/R.java \
    src/main/java/androidx/cardview/R.java "$out/app-res" "$out"/aar-unpacked/*/res <<'PY'
import glob, os, re, sys
target, rfiles, resdirs = sys.argv[1], sys.argv[2:4], sys.argv[4:]
defined = set()
for res in resdirs:
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        if folder != 'values':
            defined.add((folder, os.path.basename(path).split('.')[0]))
        if path.endswith('.xml'):
            text = open(path, encoding='utf-8').read()
            defined.update(('id', n) for n in re.findall(r'@\+id/(\w+)', text))
            for tag, name in re.findall(r'<(\w+(?:-array)?)\s[^>]*?name="([^"]+)"', text):
                if tag != 'item':  # a style's items name attributes, not resources
                    defined.add((tag, name.replace('.', '_')))
            defined.update(('id', n) for n in re.findall(r'<item\s[^>]*?type="id"[^>]*?name="(\w+)"', text))
            defined.update(('id', n) for n in re.findall(r'<item\s[^>]*?name="(\w+)"[^>]*?type="id"', text))
names = {}
for res in resdirs:
    for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
        for name in re.findall(r'<style\s[^>]*?name="([^"]+)"', open(path, encoding='utf-8').read()):
            names[('style', name.replace('.', '_'))] = name
lines = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for rfile in rfiles:
    kind = None
    for line in open(rfile, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.search(r'static final int (\w+) = (\d+);', line)
        # aapt requires attr to be the first type (0x01), so attr ids can't follow R's 0x03.
        if m and kind not in ('styleable', 'attr') and (kind, m.group(1)) in defined:
            name = names.get((kind, m.group(1)), m.group(1))
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, int(m.group(2))))
            if kind == 'id':  # aapt reads the layouts' @+id only after the public entries
                lines.append('    <item type="id" name="%s" />' % name)
lines.append('</resources>')
open(target, 'w', encoding='utf-8').write('\n'.join(lines) + '\n')
PY

aapt package -f --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -I "$framework" \
    -S "$out/app-res" "${resdirs[@]}" \
    -F "$out/resources.ap_" -m -J "$gen" --extra-packages "$(IFS=:; echo "${packages[*]}")"
# The committed R classes stay the ones the code compiles against.
rm -f "$gen/com/myapp/screentimetracker/R.java"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.myapp.screentimetracker
EOF
