package app.util;

import java.util.ArrayList;

/**
 * Process-wide shared raw list. ArrayList is not synchronized.
 */
public final class ItemList {
  public static ArrayList items = new ArrayList();
};
