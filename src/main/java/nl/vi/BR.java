package nl.vi;

/**
 * Binding variable ids; InnerBrLookup in DataBinderMapperImpl maps each value back to this name.
 */
public class BR {
  public static final int _all = 0;

  public static final int fragment = 1;
}
