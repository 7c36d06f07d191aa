#!/bin/bash
# Unzips the AARs' classes into target/classes (so compile and test classpaths see them) and compiles
# the project's resources together with the AARs' resources with Debian's aapt. It writes R.java for the
# project and every AAR package (same ids), and target/resources.ap_ for Robolectric.
set -e
T=${1:-target}; mkdir -p $T/classes $T/generated-sources/r
res=(-S src/main/res); pkgs=()
for a in $T/aar/*.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo "$a" classes.jar 'res/*' AndroidManifest.xml -d $d 2>/dev/null || true
  if [ -f $d/classes.jar ]; then unzip -qo $d/classes.jar -d $T/classes; fi
  if [ -d $d/res ]; then
    res+=(-S $d/res)
    # aapt 1 knows <item type="id" name="x"/> but not the short form <id name="x"/>
    if [ -f $d/res/values/values.xml ]; then sed -i 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' $d/res/values/values.xml; fi
  fi
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_ --non-constant-id
