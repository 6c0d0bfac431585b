#!/usr/bin/env bash
# Android resources for the Maven build, which knows no AARs or res folders: unpacks each AAR
# (the arguments after the build folder), puts its classes on the class path, links src/main/res
# with the AARs' res through Debian's aapt into resources.ap_ and R.java for the app and every
# library package, and tells Robolectric where the linked resources are.
set -euo pipefail
target=$1
shift
generated=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$generated"
resources=(-S src/main/res)
packages=()
for aar in "$@"; do
	unpacked=$target/aar/$(basename "$aar" .aar)
	mkdir -p "$unpacked"
	unzip -qo "$aar" -d "$unpacked"
	unzip -qo "$unpacked/classes.jar" -d "$target/classes" -x 'META-INF/*'
	if [ -d "$unpacked/res" ]; then
		resources+=(-S "$unpacked/res")
	fi
	packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$unpacked/AndroidManifest.xml")")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk "${resources[@]}" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -J "$generated" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPERTIES
android_resource_apk=$target/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=br.com.smartsis.taxion.at
PROPERTIES
