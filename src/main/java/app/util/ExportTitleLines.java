package app.util;

import java.util.ArrayList;

/**
 * The title lines drawn on an exported video's picture. ArrayList is not synchronized.
 */
public final class ExportTitleLines {
  public static ArrayList lines = new ArrayList();
};
