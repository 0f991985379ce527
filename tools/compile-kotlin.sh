#!/usr/bin/env bash
# Compiles the Kotlin sources (before javac) into target/classes, with the tree's Java sources, the generated R,
# the stand-ins and the compile class path (AAR classes are already unpacked in target/classes) as references.
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$root/target"
roots=("$root/src/main/java" "$target/generated-sources/r")
for d in "$root"/stubs/*/; do
  case "$d" in *api-server*) ;; *) roots+=("$d");; esac
done
# nothing that the Kotlin sources see changed since they were compiled: their classes stand as they are
if [ -f "$target/kotlin.done" ] && [ -z "$(find "${roots[@]}" -newer "$target/kotlin.done" -print -quit)" ]; then
  cp -r "$target/kotlin-classes/." "$target/classes/"
  exit 0
fi
rm -rf "$target/kotlin-classes"
java -Xmx3g -cp "$target/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler \
  -no-stdlib -no-reflect -jvm-target 17 -nowarn \
  -cp "$target/classes:$(cat "$target/compile-classpath.txt")" -d "$target/kotlin-classes" "${roots[@]}"
# kotlinc drops its own output folder from the class path, so it writes apart and javac then finds it here
cp -r "$target/kotlin-classes/." "$target/classes/"
touch "$target/kotlin.done"
