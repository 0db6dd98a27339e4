#!/usr/bin/env bash
# Maven runs this in generate-sources, after copying the AARs to target/aar: it unpacks them, puts
# their classes on the class path (androidx.test's, which Robolectric brings, on the test one only),
# has aapt make R and the resource apk from src/main/res and the AARs' res, and tells Robolectric
# where the manifest and the resource apk are.
set -euo pipefail
cd "$(dirname "$0")"
res=(-S src/main/res)
packages=()
mkdir -p target/test-classes/com/android/tools target/generated-sources/r
for aar in target/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && unzip -q "$aar" -d "$dir"
  classes=target/classes
  [[ $aar == */androidx.test* ]] && classes=target/test-classes
  unzip -q -o "$dir/classes.jar" -d "$classes"
  if [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
    res+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/target/resources.ap_
android_custom_package=inside.green.bombay.india.learning
END
