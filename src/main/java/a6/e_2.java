package a6;

/**
 * c is the shared instance that FlatBuffers tables make sure exists before they read (their
 * Utf8.getDefault()).
 */
public class e_2 {
    public static e_2 c;
}
