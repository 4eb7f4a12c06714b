#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources) with the paths of all AAR dependencies.
# 1. unpacks each AAR into target/aar/<name>/ and its classes.jar (+ libs/*.jar) into target/classes;
# 2. runs aapt: R.java for the app and every AAR package, and the resource apk target/app.ap_;
# 3. writes the file through which Robolectric finds the manifest and the resource apk.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=$PWD/target
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=() pkgs=()
for aar in "$@"; do
  d=$T/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -qo "$jar" -d "$T/classes"; done
  if [ -d "$d/res" ]; then
    # aapt2-only <id name="x"/> (lifecycle, savedstate) -> aapt1 syntax <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  pkgs+=($(sed -nE 's/.*(^|[[:space:]])package="([^"]+)".*/\2/p' "$d/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res -A src/main/assets "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/app.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/app.ap_
android_custom_package=kwkj.hyte.fmys
PROPS
