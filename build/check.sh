#!/bin/bash
# Developer aid: compiles every source (src/main/java + stubs, Kotlin left out) with javac, ignoring the pom's
# exclude list, into a private temp dir, and prints the errors per file. Safe to run several at once.
#   build/check.sh [file listing sources to leave out]   -> full log in $OUT/errors.txt, summary on stdout
# Needs one `mvn generate-sources` first (target/cp.txt from dependency:build-classpath, target/android/aar).
set -uo pipefail
cd "$(dirname "$0")/.."
T=target; OUT=$(mktemp -d /tmp/check.XXXX)
S=(); for d in $T/android/aar/*/res; do S+=(-S $d); done
RES=(); [ -d src/main/res ] && RES=(-S src/main/res)
EXTRA=$(for m in $T/android/aar/*/AndroidManifest.xml; do [ -s $(dirname $m)/R.txt ] && sed -n 's/.*package="\([^"]*\)".*/\1/p' $m | head -1; done | sort -u | grep -vx com.xj.tool.trans | paste -sd:)
mkdir -p $OUT/r $OUT/classes
aapt package -f -m --auto-add-overlay --no-version-vectors --no-crunch -M src/main/AndroidManifest.xml "${RES[@]}" "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $OUT/r --custom-package com.xj.tool.trans --extra-packages "$EXTRA" > $OUT/aapt.txt 2>&1 \
  || { echo "aapt failed:"; grep -i error $OUT/aapt.txt | head -30; }
find src/main/java stubs -name '*.java' 2>/dev/null | sort > $OUT/srcs.txt
[ -n "${1:-}" ] && grep -vxF -f "$1" $OUT/srcs.txt > $OUT/s2 && mv $OUT/s2 $OUT/srcs.txt
find $OUT/r -name R.java >> $OUT/srcs.txt
CP=$(cat $T/cp.txt):$T/classes
javac -nowarn -encoding UTF-8 -proc:none -Xmaxerrs 100000 -d $OUT/classes -cp "$CP" -sourcepath $OUT/none @$OUT/srcs.txt > $OUT/errors.txt 2>&1
echo "errors: $(grep -c ': error:' $OUT/errors.txt)  log: $OUT/errors.txt"
grep -oE '^[^ :]+\.java:[0-9]+: error' $OUT/errors.txt | cut -d: -f1 | sort | uniq -c | sort -rn | head -${TOP:-40}
