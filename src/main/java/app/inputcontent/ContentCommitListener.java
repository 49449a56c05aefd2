package app.inputcontent;

import androidx.core.view.inputmethod.InputConnectionCompat;

/** androidx's OnCommitContentListener under the name this package uses. */
public interface ContentCommitListener extends InputConnectionCompat.OnCommitContentListener {
}
