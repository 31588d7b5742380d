#!/usr/bin/env bash
# Run by the build (generate-sources): puts the AARs' classes into the class path, makes R and the
# resource package with aapt, and tells Robolectric where they are. $1 is the build directory.
set -euo pipefail
B=$1
cd "$(dirname "$0")/../.."
mkdir -p "$B/aar" "$B/aar-test" "$B/classes"
for f in "$B"/aars/*.aar "$B"/aars-test/*.aar; do
  d=$(dirname "$f" | sed 's/aars/aar/')/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
res=() pkgs=()
for d in "$B"/aar/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$B/classes"
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
mkdir -p "$B/generated-sources/r" "$B/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$B/generated-sources/r" -F "$B/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$B/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.renvarex.ypzz
PROPS
