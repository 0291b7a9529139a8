#!/usr/bin/env bash
# Build step run by Maven in the initialize phase (pom.xml, exec-maven-plugin):
#  1. the source tree to compile: src/main/java and stubs/*/ less the files in .build/excluded.txt
#  2. the AARs: classes.jar (and libs/*.jar) unpacked into target/classes, res/ patched for aapt v1
#  3. aapt v1: the resource APK Robolectric loads, and R.java for the app and every library, with the ids of
#     the first commit's R.java files
#  4. the empty native TrustWalletCore library that MyApp loads
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
src=$t/build-src
fw=/usr/share/android-framework-res/framework-res.apk
cd "$root"

# 1. sources
rm -rf "$src"; mkdir -p "$src"
cp -r src/main/java/. "$src"/
for stub in stubs/*/; do
  if [ -d "$stub/java" ]; then cp -r "$stub/java/." "$src"/; fi
  if [ -d "$stub/resources" ]; then mkdir -p "$t/classes"; cp -r "$stub/resources/." "$t/classes"/; fi
done
sed -e 's/#.*//' .build/excluded.txt | awk 'NF{print $1}' | while read -r path; do
  rm -f "$src/$(echo "$path" | sed -e 's|^src/main/java/||' -e 's|^stubs/[^/]*/java/||')"
done

# 2. AARs
mkdir -p "$t/aar-x" "$t/aar-res" "$t/classes" "$t/aar-classes"
stamp=$t/aar-x/.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$t/aar" -newer "$stamp" -name '*.aar')" ] || [ .build/patch_res.py -nt "$stamp" ] || [ .build/prepare.sh -nt "$stamp" ]; then
  for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    x=$t/aar-x/$name
    rm -rf "$x"; mkdir -p "$x"; unzip -q -o "$aar" -d "$x"
    case $name in refresh-*) java -cp "$t/tools/*" .build/Jetify.java "$x/classes.jar" ;; esac
    for jar in "$x"/classes.jar "$x"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$t/classes" && unzip -q -o "$jar" -d "$t/aar-classes"
    done
    if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then python3 .build/patch_res.py "$x/res" "$t/aar-res/$name"; fi
  done
  touch "$stamp"
fi

# 3. resources
packages=$(for m in "$t"/aar-x/*/AndroidManifest.xml; do
  sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1; done | sort -u | paste -sd: -)
packages=$packages:com.nordaza.klinelib
resdirs=(-S src/main/res)
for r in "$t"/aar-res/*/; do resdirs+=(-S "$r"); done
# a first pass lists the resources defined; the first commit's R.java files give them their ids (public.xml)
rm -rf "$t/aapt-symbols" "$t/public-res"; mkdir -p "$t/aapt-symbols" "$t/public-res/values"
aapt package -f -m -M src/main/AndroidManifest.xml -I "$fw" "${resdirs[@]}" --auto-add-overlay \
  -J "$t/aapt-symbols" --output-text-symbols "$t/aapt-symbols"
python3 .build/public_xml.py "$t/aapt-symbols/R.txt" "$t/public-res/values" src/main/java/com/raldetro/web3/R.java \
  src/main/java/androidx/recyclerview/R.java src/main/java/com/nordaza/klinelib/R.java
aapt package -f -m -M src/main/AndroidManifest.xml -I "$fw" "${resdirs[@]}" -S "$t/public-res" -A src/main/assets --auto-add-overlay \
  -F "$t/resources.ap_" -J "$src" --extra-packages "$packages"
mkdir -p "$t/classes/com/android/tools"
cat > "$t/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.raldetro.web3
PROPS

# 4. native stand-in
mkdir -p "$t/native"
gcc -shared -fPIC -o "$t/native/libTrustWalletCore.so" stubs/walletcore/native/trustwalletcore.c
