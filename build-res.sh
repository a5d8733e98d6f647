#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by Maven) into the build and makes R and
# target/resources.ap_ with aapt from src/main/res and the AARs' res. Called by pom.xml.
set -euo pipefail
out=${1:-target}
cd "$(dirname "$0")"
res_dirs=()
packages=me.melrenor.widgetlib
for aar in "$out"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$out/aar-unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then
    case "$name" in
      monitor-*|espresso-*) dest="$out/test-libs" ;;
      *) dest="$out/classes" ;;
    esac
    mkdir -p "$dest"
    unzip -qqo "$dir/classes.jar" -d "$dest" -x 'META-INF/*' > /dev/null
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$dest" -x 'META-INF/*' > /dev/null; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  fi
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -J "$out/generated-sources/r" \
  -M src/main/AndroidManifest.xml \
  -S src/main/res "${res_dirs[@]}" \
  -A src/main/assets \
  --extra-packages "$packages" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -F "$out/resources.ap_"
# The project's own Manifest.java is checked in; aapt's copies would be second classes of that name.
find "$out/generated-sources/r" -name Manifest.java -delete
