// Rewrites the support-library names that pre-AndroidX class files refer to into their AndroidX
// names, as Android's jetifier does: the served SmartRefreshLayout jars still name the old ones.
// Usage: java -cp asm.jar:asm-commons.jar scripts/Jetify.java CLASS_FILE...
import java.nio.file.Files;
import java.nio.file.Path;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

public class Jetify {
    /**
     * Prefixes are tried in order and the first match wins, so the ViewPager entry must stay above
     * the general v4/view entry: android/support/v4/view/ViewPager$OnPageChangeListener becomes
     * androidx/viewpager/widget/ViewPager$OnPageChangeListener, not androidx/core/view/.
     */
    static final String[][] NAMES = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
        {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
        {"android/support/v4/app/", "androidx/fragment/app/"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/", "androidx/core/widget/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                for (String[] n : NAMES) {
                    // Only the matched prefix is swapped and the rest is kept, so
                    // android/support/v4/app/Fragment becomes androidx/fragment/app/Fragment.
                    if (name.startsWith(n[0])) return n[1] + name.substring(n[0].length());
                }
                // Names that match no prefix pass through unchanged.
                return name;
            }
        };
        for (String file : args) {
            Path path = Path.of(file);
            // With flags 0, frames and max stack sizes are written as read from the input rather
            // than recomputed.
            ClassWriter out = new ClassWriter(0);
            new ClassReader(Files.readAllBytes(path)).accept(new ClassRemapper(out, remapper), 0);
            // Each file is overwritten in place. An exception on one file stops the loop, so
            // earlier files stay rewritten and later ones stay untouched.
            Files.write(path, out.toByteArray());
        }
    }
}
