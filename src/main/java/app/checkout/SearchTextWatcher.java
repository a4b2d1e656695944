/*
 * Swaps the Compose content of the search sheet as the user types. After each edit it reads the
 * search input from the fragment's binding. With enough characters the view gets a fresh results
 * composable built around SearchResultsContent for the fragment; otherwise it gets the shared
 * ComposableContent.content.
 */
package app.checkout;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.compose.ui.platform.ComposeView;

import app.ui.binding.SearchBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SearchTextWatcher implements TextWatcher {
   public final CvvBottomSheet fragment;

   public SearchTextWatcher(CvvBottomSheet fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      CvvBottomSheet fragment = this.fragment;
      Object binding = fragment.binding;
      // The binding is re-read and null-checked before each use, throwing
      // UninitializedPropertyAccessException if the watcher fires before the binding is set.
      if(binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // Results are only shown once at least three characters were typed
         if(((SearchBinding)binding).searchInput.getText().length() >= 3) {
            // A new content lambda is created on every edit that leaves three or more characters;
            // for example, typing "abcd" builds it twice.
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((ComposeView)((SearchBinding)binding).composeView).setContent(m0.b.c(-2013357359, new SearchResultsContent(fragment), true));
         } else {
            binding = fragment.binding;
            if(binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }

            ((ComposeView)((SearchBinding)binding).composeView).setContent(ComposableContent.content);
         }

      }
   }

   /**
    * Left empty because only afterTextChanged reacts to edits.
    */
   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
