#!/bin/bash
# Unpacks the support library's AARs into target/classes and makes R for the app and each library with Debian's aapt.
set -e
t=$PWD/target
mkdir -p $t/classes $t/generated-sources/r
res=() pkgs=
for a in $t/aar/*.aar; do
  d=${a%.aar}
  mkdir -p $d && (cd $d && jar xf $a)
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && (cd $t/classes && jar xf $j); done
  [ -d $d/res ] && res+=(-S $d/res)
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages ${pkgs#:} -J $t/generated-sources/r -F $t/resources.ap_
