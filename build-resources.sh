#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the support library AARs copied to target/aar: their classes
# go to target/classes, and aapt builds R for this app and for each library that has resources, from all
# their res folders, into target/resources.ap_ for Robolectric; R's sources go to the folder given as $1.
set -euo pipefail
cd target
res=(-S ../src/main/res)
packages=()
mkdir -p classes "$1"
for aar in aar/*.aar; do
  dir=${aar%.aar}
  mkdir -p "$dir"
  (cd "$dir" && jar xf "../$(basename "$aar")")
  (cd classes && jar xf "../$dir/classes.jar")
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -J "$1" -M ../src/main/AndroidManifest.xml "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
