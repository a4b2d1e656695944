/*
 * Immutable pair of a date string and a chat message that forms one chat list entry. It compares
 * by value: equals and hashCode both use the two fields, null-safely, so items with an equal date
 * and message are interchangeable.
 */
package app.ui.adapters;

import com.caltanor.core.chat.model.ChatMessage;

import java.util.Objects;

public final class ChatAdapterItem {
   public final String date;
   public final ChatMessage message;

   /**
    * Mask 3 sets both bits, so the default item has a null date and a null message.
    */
   public ChatAdapterItem() {
      this(null, null, 3);
   }

   // Each set bit of mask replaces the matching argument with null.
   public ChatAdapterItem(String date, ChatMessage message, int mask) {
      if ((mask & 1) != 0) {
         date = null;
      }

      // E.g. mask 2 keeps the given date but drops the message.
      if ((mask & 2) != 0) {
         message = null;
      }

      this.date = date;
      this.message = message;
   }

   public String toString() {
      return "ChatAdapterItem(date=" + this.date + ", message=" + this.message + ")";
   }

   public int hashCode() {
      String date = this.date;
      int messageHash = 0;
      int result;
      if (date == null) {
         result = 0;
      } else {
         result = date.hashCode();
      }

      // Gives 31 * hash(date) + hash(message), with null counting as 0; e.g. both fields null
      // gives 0.
      result *= 31;
      ChatMessage message = this.message;
      if (message != null) {
         messageHash = message.hashCode();
      }

      return result + messageHash;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ChatAdapterItem)) {
         return false;
      } else {
         ChatAdapterItem item = (ChatAdapterItem)other;
         return !Objects.equals(this.date, item.date) ? false : Objects.equals(this.message, item.message);
      }
   }
}
