#!/usr/bin/env bash
# Unzips each AAR that Maven copied to target/aars: res/ and the manifest stay under target/aar/<name>
# (aapt reads them), classes.jar and libs/*.jar go into target/classes (the app compiles against them).
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar && mkdir -p aar classes
for f in aars/*.aar; do
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" aar/"$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d classes
  done
  # aapt v1 reads <item type="id" .../>, not aapt2's short <id .../>
  [ -d "aar/$n/res" ] && grep -rl '<id name=' "aar/$n/res" --include='*.xml' | xargs -r sed -i -E 's%<id name="([^"]*)"\s*/>%<item type="id" name="\1"/>%g' || true
done
true
