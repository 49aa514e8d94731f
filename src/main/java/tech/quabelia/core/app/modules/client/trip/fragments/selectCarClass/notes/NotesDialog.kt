/*
 * Shows a bottom sheet where the user edits a notes text prefilled with message and, on Save,
 * closes the sheet and passes the field's text to onNotesSaved. The save button starts disabled,
 * and a text watcher enables it only while the text differs from message, so unchanged notes
 * cannot be saved.
 */
package tech.quabelia.core.app.modules.client.trip.fragments.selectCarClass.notes

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import tech.quabelia.core.app.components.extension.clickWithDebounce
import tech.quabelia.core.app.components.extension.closeAlert
import tech.quabelia.core.app.components.extension.inflater
import tech.quabelia.core.app.components.extension.showKeyboard
import tech.quabelia.core.databinding.AlertNotesBinding
import tech.quabelia.core.mvp.BaseBottomSheetDialog

class NotesDialog(
    context: Context,
    private val message: String = "",
    private val onNotesSaved: (String) -> Unit
) : BaseBottomSheetDialog<AlertNotesBinding>(context, AlertNotesBinding.inflate(context.inflater), false) {

    override fun initUI() {
        binding.apply {
            closeButton.clickWithDebounce {
                closeAlert()
            }

            saveButton.apply {
                // The field is filled before the watcher is attached, so setText does not fire it
                // and the disabled state must be set here.
                setEnable(false)
                clickWithDebounce {
                    closeAlert()

                    // The text is read after closeAlert, so the field must still hold its value
                    // once the sheet is closing.
                    val notes = notesField.text.toString()

                    onNotesSaved(notes)
                }
            }

            notesField.apply {
                setText(message)

                // Puts the cursor after the prefilled text, e.g. a message of "gate 3" gives
                // position 6.
                setSelection(message.length)

                // Saving is only possible once the text differs from the initial notes
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(editable: Editable?) {
                        // The full text is compared, so typing a character and deleting it again
                        // disables the button once more.
                        binding.saveButton.setEnable(binding.notesField.text.toString() != message)
                    }

                    override fun beforeTextChanged(
                        sequence: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
                })

                // The keyboard opens straight away on the notes field.
                context.showKeyboard(this)
            }
        }
    }

}
