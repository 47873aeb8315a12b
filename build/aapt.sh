#!/usr/bin/env bash
# Puts the relocated support-era classes in classes, then compiles the app's and the AARs' res with
# Debian's aapt: R.java for the app, every library package and com.pelraria.android.gr.ilefleurie,
# resources.ap_ for Robolectric, and the test_config.properties that points Robolectric at it.
set -euo pipefail
T=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
unzip -q -o "$T/support/out.jar" -d "$T/classes" && rm -rf "$T/classes/META-INF"
res_args=(-S "$ROOT/src/main/res")
packages=com.pelraria.android.gr.ilefleurie
for dir in "$T"/aar-unpacked/*; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ -n "$pkg" ]; then packages=$packages:$pkg; fi
  [ -d "$dir/res" ] || continue
  # aapt v1 idioms: no format on android: attrs, <item type="id"> for ids, no forward "@id/ refs
  find "$dir/res" -name '*.xml' -exec perl -0pi -e '
    s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
    s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g;
    s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;' {} +
  find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  res_args+=(-S "$dir/res")
done
mkdir -p "$T/generated-sources/r" "$T/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --extra-packages "$packages" -F "$T/resources.ap_"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
