# Links into target/filtered-src every source file of src/main/java that build-tools/excluded.txt does not list.
# The list names the first commit's files that don't compile yet; it only shrinks.
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$BASE/target/filtered-src
rm -rf "$OUT"; mkdir -p "$OUT"
cd "$BASE/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort \
  | comm -23 - <(grep -v '^#' "$BASE/build-tools/excluded.txt" | sort) \
  | while read -r f; do mkdir -p "$OUT/$(dirname "$f")"; ln -s "$BASE/src/main/java/$f" "$OUT/$f"; done
