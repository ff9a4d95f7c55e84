#!/usr/bin/env bash
# Makes R (for the manifest package, the other R packages the sources name and every library's own)
# and the resource package that Robolectric loads, with Debian's aapt v1.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd); top=$app/..; aar=$top/libs/target/aar
pkgs=com.bc.syredor.app:com.bc.syredor.client:com.umeng.umzid:com.dormerel.eoaslzx
res=()
for d in "$aar"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs=$pkgs:$p
done
mkdir -p "$app/target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$app/target/generated-sources/r" --extra-packages "$pkgs" -F "$app/target/wlkdssc.ap_"
