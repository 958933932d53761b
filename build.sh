#!/bin/bash
# Builds the app, then starts MainActivity in its test.
set -e
t=target m=src/main c=node_modules/@capacitor/android/capacitor/src/main cp=src/test/resources p=
npm ci
java -jar /usr/share/java/ivy.jar -retrieve "$t/lib/[artifact]-[revision].[ext]" -types jar aar bundle
mkdir -p $t/res $t/gen
for a in $t/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  cp=$cp:$d/classes.jar p=$p:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
  [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
done
aapt2 compile -o $t/res $(find $c/res $m/res -type f)
aapt2 link -o $t/app.apk -I $t/lib/android-all-*.jar --manifest $m/AndroidManifest.xml $t/lib/*.zip $t/res/* \
  -A $c/assets -A $m/assets --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${p#:}
cp=$cp:$t/lib/*
javac -d $t/classes -cp "$cp" $(find src/*/java $c/java $t/gen -name '*.java')
java -cp "$t/classes:$cp" org.junit.runner.JUnitCore com.obrovel.sophia.MainActivityTest
