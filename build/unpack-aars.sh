#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to $1/aars: their classes go to classes (test-only AARs to
# test-classes), their res stay for aapt; the support-library-era jars are gathered in support/in.jar
# for jarjar to relocate to the androidx names.
set -euo pipefail
T=$1
rm -rf "$T/aar-unpacked" "$T/support/in" "$T/support/in.jar" "$T/support/out.jar"
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-unpacked" "$T/support/in"
for aar in "$T"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-unpacked/$name
  mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
  case $name in
    picasso-*|library-2.1.4) dest=$T/support/in ;;
    *) if [ -f "$T/aars/main/$name.aar" ]; then dest=$T/classes; else dest=$T/test-classes; fi ;;
  esac
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
done
unzip -q -o "$T"/support/moxy-app-compat-*.jar -d "$T/support/in"
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF" "$T/support/in/META-INF"
jar cf "$T/support/in.jar" -C "$T/support/in" .
