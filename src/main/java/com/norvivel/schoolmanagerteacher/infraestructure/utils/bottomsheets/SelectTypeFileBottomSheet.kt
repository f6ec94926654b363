/*
 * A two-choice sheet: each card forwards the choice to the host through BottomSheetListenerImages,
 * then dismisses. The host must call setListener before showing it, or a tap only closes the
 * sheet. binding exists only between onCreateView and onDestroyView.
 */
package com.norvivel.schoolmanagerteacher.infraestructure.utils.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvivel.schoolmanagerteacher.databinding.FileTypeBottomSheetBinding

/**
 * Asks whether the attachment is a file (PDF) or an image; the listener opens the matching picker
 * and the sheet closes.
 */
class SelectTypeFileBottomSheet : BottomSheetDialogFragment() {

    private var _binding: FileTypeBottomSheetBinding? = null
    private var listener: BottomSheetListenerImages? = null

    private val binding get() = _binding!!

    /**
     * The host's callbacks: sendFile for the file card, sendImage for the image card.
     */
    interface BottomSheetListenerImages {
        fun sendFile()
        fun sendImage()
    }

    fun setListener(listener: BottomSheetListenerImages) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FileTypeBottomSheetBinding.inflate(inflater, container, false)
        binding.cardFile.setOnClickListener {
            listener?.sendFile()
            dismiss()
        }
        binding.cardImage.setOnClickListener {
            listener?.sendImage()
            dismiss()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
