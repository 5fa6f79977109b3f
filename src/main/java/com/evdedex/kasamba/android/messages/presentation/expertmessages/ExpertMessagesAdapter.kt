/*
 * Binds a list of ExpertMessage items to a RecyclerView as chat bubbles, using an incoming layout
 * for expert messages and an outgoing layout for all others. getItemViewType drives the whole
 * flow: onCreateViewHolder uses it to inflate the matching layout, and onBindViewHolder uses it to
 * compare each item with its neighbours and pick a bubble background, so runs of messages from one
 * side look grouped. Callers replace the contents through messagesList, which reuses the backing
 * list and redraws every row. lastMessageId decides whether the last row plays a slide-in
 * animation.
 */
package com.evdedex.kasamba.android.messages.presentation.expertmessages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evdedex.kasamba.android.R
import com.evdedex.kasamba.android.application.KasambaApplication
import com.evdedex.kasamba.android.messages.data.entity.response.ExpertMessage
import com.evdedex.kasamba.android.ui.types.RobotoRegularTextView
import com.evdedex.kasamba.android.utils.firstIncomingMessage
import com.evdedex.kasamba.android.utils.firstOutgoingMessage
import com.evdedex.kasamba.android.utils.getIncomingBackground
import com.evdedex.kasamba.android.utils.getMessageThreadDate
import com.evdedex.kasamba.android.utils.getOutgoingBackground
import com.evdedex.kasamba.android.utils.lastIncomingMessage
import com.evdedex.kasamba.android.utils.lastOutgoingMessage
import com.evdedex.kasamba.android.utils.singleMessage
import de.hdodenhof.circleimageview.CircleImageView

class ExpertMessagesAdapter : RecyclerView.Adapter<ExpertMessagesAdapter.ConversationItemViewHolder>() {
    /**
     * View-type codes returned by getItemViewType and checked in both onCreateViewHolder and
     * onBindViewHolder. The two values must differ, or both kinds of message would share one
     * layout.
     */
    val OUTGOING_MESSAGE = 1
    var INCOMING_MESSAGE = 0
        private set

    /**
     * The setter never swaps the list object. It clears the current list, copies the new items
     * into it and then rebinds every row, so code holding the old reference sees the new contents.
     */
    var messagesList: MutableList<ExpertMessage> = ArrayList()
        set(value) {
            this.messagesList.clear()
            this.messagesList.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * Starts at -1. The animation check requires a positive value, and this adapter only changes
     * it inside that check, so no row animates until a caller sets a positive id.
     */
    var lastMessageId = -1

    override fun getItemCount(): Int {
        return messagesList.size
    }

    override fun onBindViewHolder(
        holder: ConversationItemViewHolder,
        position: Int,
    ) {
        val currentMessage = messagesList[position]
        holder.itemView.apply {
            if (getItemViewType(position) == INCOMING_MESSAGE) {
                // The avatar URL comes from a string resource formatted with the expert's id.
                val expertIconImage = resources.getString(R.string.expert_image_url, currentMessage.expertId)
                Glide.with(context).load(expertIconImage).centerCrop().into(findViewById<CircleImageView>(R.id.icon))
                findViewById<RobotoRegularTextView>(R.id.message_date).text =
                    getMessageThreadDate(currentMessage.createDate)
                findViewById<RobotoRegularTextView>(R.id.incoming_msg_body).text = currentMessage.messageText

                // The bubble shape depends on the position and the neighbours' types. For example,
                // with types [incoming, incoming, outgoing], position 0 gets lastIncomingMessage,
                // while a lone incoming item gets the white single bubble.
                when {
                    // first message
                    position == 0 -> {
                        // if there are more messages from the same type
                        if (position + 1 < messagesList.size && getItemViewType(position + 1) == INCOMING_MESSAGE) {
                            findViewById<ConstraintLayout>(R.id.cl_incoming_message).background =
                                context.lastIncomingMessage()
                        } else {
                            findViewById<ConstraintLayout>(R.id.cl_incoming_message).background =
                                context.singleMessage(android.R.color.white)
                        }
                        // display expert icon
                        findViewById<CircleImageView>(R.id.icon).visibility = View.VISIBLE
                    }
                    // last message
                    position == (messagesList.size - 1) -> {
                        // if the previous message is of the same type
                        if (getItemViewType(position - 1) == INCOMING_MESSAGE) {
                            findViewById<ConstraintLayout>(R.id.cl_incoming_message).background =
                                context.firstIncomingMessage()
                            // INVISIBLE, not GONE, keeps the avatar's space so grouped bubbles
                            // stay aligned.
                            findViewById<CircleImageView>(R.id.icon).visibility = View.INVISIBLE
                        } else {
                            findViewById<CircleImageView>(R.id.icon).visibility = View.VISIBLE
                            findViewById<ConstraintLayout>(R.id.cl_incoming_message).background =
                                context.singleMessage(android.R.color.white)
                        }
                    }
                    // other cases
                    else -> {
                        // Middle rows always have both neighbours. The helper gets both neighbour
                        // types and also the icon view.
                        findViewById<ConstraintLayout>(R.id.cl_incoming_message).background =
                            context.getIncomingBackground(
                                getItemViewType(position - 1),
                                getItemViewType(position + 1),
                                findViewById<CircleImageView>(R.id.icon),
                            )
                    }
                }
            } else {
                // The outgoing bubbles follow the same position rules with blue bubbles and no
                // avatar.
                when {
                    // first message
                    position == 0 -> {
                        // if there are more messages from the same type
                        if (position + 1 < messagesList.size && getItemViewType(position + 1) == OUTGOING_MESSAGE) {
                            findViewById<ConstraintLayout>(R.id.cl_outgoing_message).background =
                                context.lastOutgoingMessage()
                        } else {
                            findViewById<ConstraintLayout>(R.id.cl_outgoing_message).background =
                                context.singleMessage(R.color.dodger_blue)
                        }
                    }
                    // last message
                    position == (messagesList.size - 1) -> {
                        if (getItemViewType(position - 1) == OUTGOING_MESSAGE) {
                            findViewById<ConstraintLayout>(R.id.cl_outgoing_message).background =
                                context.firstOutgoingMessage()
                        } else {
                            findViewById<ConstraintLayout>(R.id.cl_outgoing_message).background =
                                context.singleMessage(R.color.dodger_blue)
                        }
                    }
                    // other cases
                    else -> {
                        findViewById<ConstraintLayout>(R.id.cl_outgoing_message).background =
                            context.getOutgoingBackground(
                                getItemViewType(position - 1),
                                getItemViewType(position + 1),
                            )
                    }
                }

                findViewById<RobotoRegularTextView>(R.id.outgoing_msg_date).text =
                    getMessageThreadDate(currentMessage.createDate)
                findViewById<RobotoRegularTextView>(R.id.outgoing_msg_content).text = currentMessage.messageText
            }

            // The animation runs when the last row shows a new id and an id has already been
            // recorded. For example, with lastMessageId 40 and a last message id of 41, the row
            // animates and 41 is stored, so rebinding the same row does not animate it again.
            if (position == itemCount - 1 && lastMessageId != currentMessage.messageId && lastMessageId > 0) {
                lastMessageId = currentMessage.messageId
                val animation = AnimationUtils.loadAnimation(KasambaApplication.getAppContext(), R.anim.bottom_down)
                holder.itemView.startAnimation(animation)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Expert messages are incoming, view type 0, and every other message is outgoing, view
        // type 1.
        return if (messagesList[position].isExpertMessage) {
            INCOMING_MESSAGE
        } else {
            OUTGOING_MESSAGE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ConversationItemViewHolder {
        val view =
            if (viewType == INCOMING_MESSAGE) {
                // attachToRoot is false because RecyclerView adds the item view to the parent
                // itself.
                LayoutInflater.from(parent.context).inflate(
                    R.layout.incoming_native_message,
                    parent,
                    false,
                )
            } else {
                LayoutInflater.from(parent.context).inflate(
                    R.layout.outgoing_native_message,
                    parent,
                    false,
                )
            }
        return ConversationItemViewHolder(view)
    }

    /**
     * The holder caches no child views, so onBindViewHolder looks each view up by id on every
     * bind.
     */
    class ConversationItemViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
