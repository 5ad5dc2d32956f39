#!/usr/bin/env bash
# Links the app's resources with those of its AAR libraries (Debian's aapt2), writes R for the app's
# packages and for each library package, and puts the AARs' classes on the class paths.
set -euo pipefail
framework=$1
t=target
app=com.zalvetix.mobile
rm -rf $t/aapt $t/generated-sources/r
mkdir -p $t/aapt/libs $t/generated-sources/r $t/classes $t/test-classes
links=()
lib_packages=()

unpack() { # aar, classes folder
  local aar=$1 out=$2 dir=$t/aapt/libs/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$out" -x 'META-INF/*'; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir.zip"
    links+=(-R "$dir.zip")
  fi
  if [ -s "$dir/R.txt" ]; then
    lib_packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
}

for aar in $t/aars/main/*.aar; do unpack "$aar" $t/classes; done
for aar in $t/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" $t/test-classes
done

aapt2 compile --dir src/main/res -o $t/aapt/app.zip
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml -o $t/resources.apk \
  --java $t/generated-sources/r --custom-package $app --auto-add-overlay "${links[@]}" -R $t/aapt/app.zip -A src/main/assets \
  --extra-packages com.zalvetix.mobile.extension.obdarel:com.zalvetix.mobile.ktshows:com.zalvetix.mobile.livecontent

# A library's R: each type class extends the app's, so the library reads the same ids.
sed -i "s/public static final class/public static class/" $t/generated-sources/r/${app//.//}/R.java
for pkg in $(printf '%s\n' "${lib_packages[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  dir=$t/generated-sources/r/${pkg//.//}
  mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for type in $(grep -o 'public static class [a-z]*' $t/generated-sources/r/${app//.//}/R.java | awk '{print $4}'); do
      echo "  public static class $type extends $app.R.$type {}"
    done
    echo "}"
  } > "$dir/R.java"
done

# Robolectric finds the app's manifest and linked resources (with assets) here.
mkdir -p $t/test-classes/com/android/tools
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=$app
PROPS
