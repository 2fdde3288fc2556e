#!/usr/bin/env bash
# Unpacks every AAR (classes onto the class path, jetified) and links src/main/res with every unpacked AAR's res/ into the resource table that Robolectric reads,
# and writes the libraries' R classes. The committed R.java keeps its numbers: a public.xml made
# from it pins each entry whose resource exists.
# Usage: link-resources.sh BUILD_DIR
set -euo pipefail
cd "$(dirname "$0")/.."
B=$1
RJAVA=src/main/java/com/dorromex/arglobeshop/R.java
GEN=$B/gen-res/values
rm -rf "$B/gen-res" "$B/generated-r"
mkdir -p "$B/classes" "$B/aars"
for f in "$B"/aar-files/*.aar; do
  a=$B/aars/$(basename "$f" .aar)
  if [ ! -d "$a" ] || [ "$f" -nt "$a" ]; then
    rm -rf "$a"; unzip -q -o "$f" -d "$a"
    # aapt 10 reads neither <id> tags nor a format on a framework attribute.
    if [ -d "$a/res" ]; then
      find "$a/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
      # nor an @id/ that a later view of the same layout declares.
      find "$a/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    for j in "$a"/classes.jar "$a"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$B/classes"; fi
    done
  fi
done
mkdir -p "$GEN" "$B/generated-r"
{ grep -rl --include='*.class' 'android/support/' "$B/classes/com/scwang" || true; } | xargs -r \
  java -cp "$B/tools/asm.jar:$B/tools/asm-commons.jar" scripts/Jetify.java

# What src/main/res holds, as "type name" lines (style names with _ for .).
{
  for d in src/main/res/*/; do
    t=$(basename "$d"); t=${t%%-*}
    [ "$t" = values ] && continue
    for f in "$d"*; do [ -e "$f" ] && n=$(basename "$f") && echo "$t ${n%%.*}"; done
  done
  cat src/main/res/values*/*.xml 2>/dev/null | grep -o '<[a-z-]* [^>]*name="[^"]*"' |
    sed -E 's/^<([a-z-]*) .*name="([^"]*)"/\1 \2/; s/^item /id /; s/^(declare-styleable|attr) .*//' |
    awk 'NF==2 { gsub(/\./, "_", $2); print }'
} | sort -u > "$B/res-have.txt"

awk -v have="$B/res-have.txt" -v ids="$GEN/ids.xml" '
  BEGIN { while ((getline l < have) > 0) ok[l] = 1
          print "<resources>" > ids }
  /static final class/ { t = $5 }
  /static final int/ { n = $5; v = $7; sub(/;/, "", v)
    if (t == "id") { print "  <item type=\"id\" name=\"" n "\"/>" > ids; ok[t " " n] = 1 }
    if (!((t " " n) in ok)) { miss++; next }
    if (t == "style") gsub(/_/, ".", n)
    print "  <public type=\"" t "\" name=\"" n "\" id=\"" v "\"/>" }
  END { print "</resources>" > ids
        if (miss) print miss " entries of R.java have no resource yet" > "/dev/stderr" }
' "$RJAVA" | { echo "<resources>"; cat; echo "</resources>"; } > "$GEN/public.xml"

# Every AAR's res/ and its package (R classes of the libraries).
args=() pkgs=()
for a in "$B"/aars/*/; do
  if [ -d "$a/res" ]; then args+=(-S "$a/res"); fi
  p=$(grep -o 'package="[^"]*"' "$a/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$p" ] && [ -s "$a/R.txt" ]; then pkgs+=("$p"); fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -S "$B/gen-res" -S src/main/res "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$B/resources.ap_" -m -J "$B/generated-r"
# The app's own R stays as committed.
rm -f "$B/generated-r/com/dorromex/arglobeshop/R.java"
