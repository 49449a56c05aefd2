package app.util;

import java.util.ArrayList;

/**
 * Process-wide shared raw list. ArrayList is not synchronized.
 */
public final class PendingList {
  public static ArrayList pending = new ArrayList();
};
