#!/bin/bash
# Lists binding classes that br/com/velrerix/DataBinderMapperImpl.java names and that are missing
# (no file) or pending (listed in pending-sources.txt), with the layout the mapper gives each.
# Run from the project root: bash scripts/mapper-gaps.sh [grep-pattern]
M=src/main/java/br/com/velrerix/DataBinderMapperImpl.java
for n in $(grep -oE "^import app\.databinding\.\w+" $M | sed 's/import app.databinding.//' | sort -u); do
  f=$(ls src/main/java/app/databinding/$n.java src/main/java/app/databinding/$n.kt 2>/dev/null | head -1)
  st=""
  if [ -z "$f" ]; then st=MISSING; elif grep -q "^$f" pending-sources.txt; then st=PENDING; fi
  [ -n "$st" ] || continue
  lay=$(grep -B3 "new $n(" $M | grep -oE '"layout/\w+' | head -1 | sed 's#"layout/##')
  echo "$st $n layout=$lay"
done | grep -iE "${1:-.}"
