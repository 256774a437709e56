#!/usr/bin/env bash
# Links src/main/res with the AARs' res/ through Debian's aapt into target/resources.ap_ for Robolectric,
# generates the libraries' R classes and puts the AARs' classes on the class paths.
# The app's R and androidx.recyclerview's R are committed, so none is generated for them.
set -euo pipefail
base=$(cd "$(dirname "$0")" && pwd)
target=$1
gen=$target/generated-sources/r
res=()
packages=()
mkdir -p "$target/classes" "$target/test-classes/com/android/tools"
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  if [ -d "$dir/res" ]; then
    # aapt v1 knows no <id> tag in values
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' {} +
    res+=(-S "$dir/res")
    package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -f "$base/src/main/java/${package//.//}/R.java" ] || packages+=("$package")
  fi
done
rm -rf "$gen"
mkdir -p "$gen"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_"
rm "$gen/com/dalnono/shark/R.java"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.dalnono.shark
EOF
