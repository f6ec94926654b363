/*
 * Renders a ticket's message thread with six row kinds: own and other-party text messages, own and
 * other-party files, date separators and private messages. Because it extends ListAdapter, the
 * caller submits whole lists and ListTickerMessageAdapterDiffUtil decides which rows changed.
 * getItemViewType turns each item's flags into a layout code, onCreateViewHolder inflates the
 * matching binding and holder for that code, and onBindViewHolder hands the item to that holder's
 * bind. The listener is passed only to PrivateMessageViewHolder.
 */
package com.norvivel.schoolmanagerteacher.components.recycleradapter.ticket

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.norvivel.schoolmanagerteacher.databinding.DateMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.databinding.FromFileMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.databinding.FromMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.databinding.MyFileMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.databinding.MyMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.databinding.PrivateMessageMessengerLayoutBinding
import com.norvivel.schoolmanagerteacher.models.adapters.ticket.AdapterMessengerModel

/**
 * ListAdapter keeps the current list internally, so items are read with getItem instead of a
 * field.
 */
class ListTicketMessageAdapter(private val listener: OnItemClickMessageListener) :
    ListAdapter<AdapterMessengerModel, RecyclerView.ViewHolder>(ListTickerMessageAdapterDiffUtil()) {

    /**
     * These codes link getItemViewType to onCreateViewHolder, and they must stay distinct because
     * RecyclerView pools recycled holders by this value.
     */
    private companion object {
        private const val MY_MESSAGE_VIEW = 0
        private const val FROM_MESSAGE_VIEW = 1
        private const val MY_FILE_VIEW = 2
        private const val FROM_FILE_VIEW = 3
        private const val DATE_VIEW = 4
        private const val PRIVATE_MESSAGE_VIEW = 5
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            MY_MESSAGE_VIEW -> {
                // Every branch inflates with attachToRoot false and leaves adding the view to
                // RecyclerView.
                val messageBinding = MyMessageMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MyMessageViewHolder(messageBinding)
            }

            FROM_MESSAGE_VIEW -> {
                val messageBinding2 = FromMessageMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FromMessageViewHolder(messageBinding2)
            }

            MY_FILE_VIEW -> {
                val messageBinding3 = MyFileMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MyFileViewHolder(messageBinding3)
            }

            FROM_FILE_VIEW -> {
                val messageBinding4 = FromFileMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FromFileViewHolder(messageBinding4)
            }

            DATE_VIEW -> {
                val messageBinding5 = DateMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DateViewHolder(messageBinding5)
            }

            PRIVATE_MESSAGE_VIEW -> {
                val messageBinding6 = PrivateMessageMessengerLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // The listener is passed to this holder only, so taps in the other row kinds never
                // reach OnItemClickMessageListener through this adapter.
                PrivateMessageViewHolder(messageBinding6, listener)
            }

            else -> {
                // Any code outside 0..5 ends here; getItemViewType returns only the constants
                // above.
                throw IllegalArgumentException("Invalid type of view type $viewType")
            }
        }
    }

    /**
     * Dispatches on the holder's class, not the view type; items must be non-null here, because
     * the !! throws NullPointerException on a null entry.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val currentItem = getItem(position)
        when (holder) {
            is MyMessageViewHolder -> holder.bind(currentItem!!)
            is FromMessageViewHolder -> holder.bind(currentItem!!)
            is MyFileViewHolder -> holder.bind(currentItem!!)
            is FromFileViewHolder -> holder.bind(currentItem!!)
            is DateViewHolder -> holder.bind(currentItem!!)
            is PrivateMessageViewHolder -> holder.bind(currentItem!!)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val currentMessage = getItem(position)
        // Checks run in order and the first match wins; e.g. isFrom=true, isFile=true,
        // hidden=false gives FROM_FILE_VIEW, while hidden=true with changeDate=true gives
        // DATE_VIEW because changeDate is tested before hidden.
        return when {
            currentMessage == null -> {
                DATE_VIEW
            }

            currentMessage.isFrom && currentMessage.isFile && !currentMessage.hidden -> {
                FROM_FILE_VIEW
            }

            !currentMessage.isFrom && currentMessage.isFile && !currentMessage.hidden -> {
                MY_FILE_VIEW
            }

            currentMessage.isFrom && !currentMessage.isFile && !currentMessage.hidden -> {
                FROM_MESSAGE_VIEW
            }

            currentMessage.isFrom && !currentMessage.isFile && !currentMessage.hidden -> {
                MY_MESSAGE_VIEW
            }

            // Reached only by items the branches above did not match, so a non-hidden file never
            // becomes a date row.
            currentMessage.changeDate -> {
                DATE_VIEW
            }

            currentMessage.hidden -> {
                PRIVATE_MESSAGE_VIEW
            }

            else -> {
                // For example, isFrom=false, isFile=false, hidden=false and changeDate=false lands
                // here.
                MY_MESSAGE_VIEW
            }
        }
    }

    /**
     * The hosting screen implements this to act on media and addressee taps from message rows.
     */
    interface OnItemClickMessageListener {
        fun onItemMediaUrlClick(data: AdapterMessengerModel)
        fun onItemClickAddressee(data: AdapterMessengerModel)
    }

}
