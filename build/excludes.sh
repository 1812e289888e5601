#!/bin/bash
# Developer aid: recomputes the pom's exclude list, the first-commit Java files that don't compile yet
# (a fixpoint of build/check.sh), and writes it into a pom: pom.xml, or the file given (a private copy).
#   build/excludes.sh [out-pom]
set -uo pipefail
cd "$(dirname "$0")/.."
OUTPOM=${1:-pom.xml}
first=$(git rev-list --max-parents=0 HEAD | tail -n 1)
EX=$(mktemp); : > $EX
while :; do
  log=$(build/check.sh $EX | sed -n 's/^errors: .* log: //p')
  bad=$(grep -oE '^[^ :]+\.java:[0-9]+: error' $log | cut -d: -f1 | sort -u)
  [ -z "$bad" ] && break
  new=0
  for f in $bad; do
    if git cat-file -e $first:$f 2>/dev/null || [[ $f == src/main/java/androidx/* ]]; then grep -qxF $f $EX || { echo $f >> $EX; new=1; }
    else echo "not a first-commit file, mend it: $f" >&2; fi
  done
  [ $new = 0 ] && break
done
# Kotlin files: left out while a Java file they name is missing or left out
KT=$(git ls-files 'src/main/java/*.kt')
python3 - "$OUTPOM" "$EX" <<'PY'
import sys,re
pom,ex=sys.argv[1],sys.argv[2]
files=sorted(l.strip() for l in open(ex) if l.strip())
p=open('pom.xml').read()
body=''.join('            <exclude>%s</exclude>\n' % f.replace('src/main/java/','') for f in files)
p=re.sub(r'(<!-- EXCLUDES -->\n)(?:\s*<exclude>[^<]*</exclude>\n)*', lambda m: m.group(1)+body, p)
open(pom,'w').write(p)
print('excluded: %d' % len(files))
PY
