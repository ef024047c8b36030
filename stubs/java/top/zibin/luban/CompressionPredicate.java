// Stand-in for Luban (top.zibin.luban), which no registry serves here: decides from the path
// whether an image is compressed at all.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
