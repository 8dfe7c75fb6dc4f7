package bulur.muzik.son.com.muzikprogrami;

/**
 * Wrapper class for the project permissions required to use gcm.
 */
public final class Manifest {
  /**
   * Wrapper class for the project permissions required to use gcm.
   */
  public static final class permission {
    /**
     * Permission needed for using gcm.
     */
    public static final String C2D_MESSAGE=
        "bulur.muzik.son.com.muzikprogrami.permission.C2D_MESSAGE";
  }
}
