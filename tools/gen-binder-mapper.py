#!/usr/bin/env python3
"""Writes src/main/java/nl/vi/DataBinderMapperImpl.java (the form data binding generates) for every
nl/vi/databinding/*BindingImpl.java that is built (not named in build-exclude.txt). The layout of an
Impl is the R.layout its abstract *Binding inflates, else the snake_case of its name. Run it again
whenever a binding joins the build."""
import os, re
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src/main/java')
DB = os.path.join(SRC, 'nl/vi/databinding')
excluded = {l.split()[0] for l in open(os.path.join(ROOT, 'build-exclude.txt')) if l.strip() and not l.startswith('#')}

def snake(name):
    return re.sub(r'(?<!^)(?=[A-Z])', '_', name).lower()

impls = []
for f in sorted(os.listdir(DB)):
    if not f.endswith('BindingImpl.java') or 'nl/vi/databinding/' + f in excluded:
        continue
    cls = f[:-5]
    base = os.path.join(DB, cls[:-4] + '.java')
    layout = None
    if os.path.exists(base):
        m = re.search(r'R\.layout\.(\w+)', open(base).read())
        layout = m.group(1) if m else None
    impls.append((layout or snake(cls[:-len('BindingImpl')]), cls))
impls.sort()
br = dict((int(v), k) for k, v in re.findall(r'public static final int (\w+) = (\d+);', open(os.path.join(SRC, 'nl/vi/BR.java')).read()))

const = lambda layout: 'LAYOUT_' + layout.replace('_', '').upper()
o = []
o.append('package nl.vi;\n\nimport android.util.SparseArray;\nimport android.util.SparseIntArray;\nimport android.view.View;\n\n'
         'import androidx.databinding.DataBinderMapper;\nimport androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n\n'
         'import java.util.ArrayList;\nimport java.util.HashMap;\nimport java.util.List;\n\n')
o += ['import nl.vi.databinding.%s;\n' % c for _, c in impls]
o.append('\n/**\n * Maps layout resource ids to their generated binding classes, checking the "layout/<name>_0" root\n * tag first.\n */\npublic class DataBinderMapperImpl extends DataBinderMapper {\n')
for i, (l, _) in enumerate(impls, 1):
    o.append('  private static final int %s = %d;\n\n' % (const(l), i))
o.append('  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);\n\n  static {\n' % len(impls))
o += ['    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.%s, %s);\n' % (l, const(l)) for l, _ in impls]
o.append('  }\n\n  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {\n'
         '    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);\n    if(localizedLayoutId > 0) {\n      final Object tag = view.getTag();\n'
         '      if(tag == null) {\n        throw new RuntimeException("view must have a tag");\n      }\n      switch(localizedLayoutId) {\n')
for l, c in impls:
    o.append('        case  %s: {\n          if ("layout/%s_0".equals(tag)) {\n            return new %s(component, view);\n          }\n'
             '          throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);\n        }\n' % (const(l), l, c, l))
o.append('      }\n    }\n    return null;\n  }\n\n  @Override\n  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {\n'
         '    if(views == null || views.length == 0) {\n      return null;\n    }\n    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);\n'
         '    if(localizedLayoutId > 0) {\n      final Object tag = views[0].getTag();\n      if(tag == null) {\n        throw new RuntimeException("view must have a tag");\n      }\n    }\n    return null;\n  }\n\n'
         '  @Override\n  public int getLayoutId(String tag) {\n    if (tag == null) {\n      return 0;\n    }\n    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);\n    return tmpVal == null ? 0 : tmpVal;\n  }\n\n'
         '  @Override\n  public String convertBrIdToString(int localId) {\n    String tmpVal = InnerBrLookup.sKeys.get(localId);\n    return tmpVal;\n  }\n\n'
         '  @Override\n  public List<DataBinderMapper> collectDependencies() {\n    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);\n'
         '    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());\n    return result;\n  }\n\n'
         '  private static class InnerBrLookup {\n    static final SparseArray<String> sKeys = new SparseArray<String>(%d);\n\n    static {\n' % len(br))
o += ['      sKeys.put(%d, "%s");\n' % (k, v) for k, v in sorted(br.items())]
o.append('    }\n  }\n\n  private static class InnerLayoutIdLookup {\n    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(%d);\n\n    static {\n' % len(impls))
o += ['      sKeys.put("layout/%s_0", R.layout.%s);\n' % (l, l) for l, _ in impls]
o.append('    }\n  }\n}\n')
open(os.path.join(SRC, 'nl/vi/DataBinderMapperImpl.java'), 'w').write(''.join(o))
print('DataBinderMapperImpl: %d layouts' % len(impls))
