#!/bin/sh
# Run by exec-maven-plugin at generate-sources:  sh aapt.sh <basedir> <build dir>
# Input: target/aars.txt, every AAR dependency with its local-repository path (maven-dependency-plugin:list).
#  - each AAR is unpacked to target/aar/<name>/ and its classes.jar into target/classes, which is on the
#    kotlinc, javac and surefire classpaths;
#  - aapt v1 compiles the app's res/ plus every AAR's res/ against API-29 framework-res.apk into
#    target/resources.ap_, writing R.java for com.belmenia.app and, via --extra-packages, for every
#    library package whose classes reference their own R, into target/generated-sources/r;
#  - target/test-classes/com/android/tools/test_config.properties points Robolectric at the apk;
#  - src/main/java and stubs/sdk, less the files that build-excludes.txt lists, are copied to
#    target/generated-sources/app, the one tree both compilers read.
set -eu
B=$1 T=$2
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r APP=$T/generated-sources/app CLS=$T/classes CFG=$T/test-classes/com/android/tools
rm -rf "$GEN" "$APP"; mkdir -p "$APP"
cp -r "$B/src/main/java/." "$APP"
[ -d "$B/stubs/sdk" ] && cp -r "$B/stubs/sdk/." "$APP"
sed -e 's/#.*//' "$B/build-excludes.txt" | while read -r f; do [ -n "$f" ] && rm -f "$APP/$f"; done
mkdir -p "$GEN" "$CLS" "$CFG" "$T/aar"
S="" P=""
for a in $(sed -n 's#.*:\(/.*\.aar\).*#\1#p' "$T/aars.txt"); do
  d=$T/aar/$(basename "$a" .aar)
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; unzip -qo "$a" -d "$d"
    # aapt2-only spellings, rewritten without losing anything: <id name="x"/> (lifecycle, savedstate,
    # activity), a format on an android: attr (constraintlayout 2.x), forward @id/ refs (material layouts)
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="android:\([^"]*\)" format="[^"]*"#<attr name="android:\1"#g' {} +
    find "$d" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$CLS"; done
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && S="$S -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
  if [ -s "$d/R.txt" ] && [ -f "$d/classes.jar" ] &&
     unzip -p "$d/classes.jar" | grep -aqF "$(echo "$pkg" | tr . /)/R\$"; then P="$P:$pkg"; fi
done
A=""; [ -d "$B/src/main/assets" ] && A="-A $B/src/main/assets"   # assets are read from the apk
aapt package -f -m --auto-add-overlay $A \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" $S -I "$FW" \
  -J "$GEN" --extra-packages "${P#:}" -F "$T/resources.ap_"
cat > "$CFG/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.belmenia.app
EOF
