#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks the AARs that
# dependency:copy put in target/aar, puts their classes on the class paths and links the app's and
# the libraries' resources with Debian's aapt into target/resources.ap_, which Robolectric loads.
set -euo pipefail
t=target
framework=/usr/share/android-framework-res/framework-res.apk
res=()
rm -rf "$t/aar/unpacked" "$t/generated-sources/aapt"
mkdir -p "$t/aar/unpacked" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/aapt"

unpack() { # $1: main or test; $2: the class folder
  for file in "$t/aar/$1"/*; do
    case $file in
      *.jar) unzip -qo "$file" -d "$2" ;;
      *.aar)
        dir=$t/aar/unpacked/$(basename "$file" .aar)
        unzip -qo "$file" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$2"; done
        if [ "$1" = main ] && [ -d "$dir/res" ]; then
          # Debian's aapt (API 29) reads no <id name=".."/> shorthand.
          find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
          res+=(-S "$dir/res")
        fi ;;
    esac
  done
}
unpack main "$t/classes"
unpack test "$t/test-classes"

# Attributes newer than Debian's framework-res.apk, under their public ids.
extra=$t/aar/unpacked/android-extra
mkdir -p "$extra/res/values"
echo '<manifest package="android"/>' > "$extra/AndroidManifest.xml"
cat > "$extra/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <attr name="dataExtractionRules" format="reference"/>
  <public type="attr" name="lStar" id="0x01010647"/>
  <public type="attr" name="dataExtractionRules" id="0x0101063e"/>
</resources>
XML
aapt package -f -x -M "$extra/AndroidManifest.xml" -S "$extra/res" -F "$extra.apk"

aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I "$framework" -I "$extra.apk" -J "$t/generated-sources/aapt" -F "$t/resources.ap_" \
  --extra-packages androidx.activity:androidx.compose.foundation:androidx.compose.material3:androidx.compose.ui:androidx.compose.ui.graphics:androidx.core:androidx.customview.poolingcontainer:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.startup
# The app's R and androidx.lifecycle.runtime.R are committed, with the ids that res/values/public.xml pins.
rm "$t/generated-sources/aapt/id/elit/anteriorsegmentai/R.java"
printf 'android_resource_apk=%s\nandroid_custom_package=id.elit.anteriorsegmentai\n' "$PWD/$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
