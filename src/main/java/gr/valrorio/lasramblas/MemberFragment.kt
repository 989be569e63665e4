/*
 * Shows the member screen with two buttons: signup opens RegisterActivity and login opens
 * CardActivity. newInstance packs two strings into the fragment's arguments, and onCreate reads
 * them back along with the default shared preferences. onCreate runs before onCreateView, so
 * mContext is already set when the click handlers build their intents.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [MemberFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class MemberFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null

    /**
     * The fragment has no context yet when it is constructed, so this starts as null and is filled
     * in onCreate.
     */
    var mContext: Context? = context

    lateinit var pDialog: ProgressDialog

    lateinit var signupButton: Button
    lateinit var loginButton: Button

    var pref: SharedPreferences? = null

    var StatusCode = 500
    var islogged = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was made without newInstance, which leaves both
        // params null.
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
        mContext = context
        // onCreate runs after onAttach, so the context is available here to open the preferences.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_member, container, false)

        signupButton = view.findViewById(R.id.signupButton)

        signupButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // mContext is the one set in onCreate, which always runs before this view and its
                // listeners exist.
                val intent = Intent(mContext, RegisterActivity::class.java)
                startActivity(intent)
            }
        })

        loginButton = view.findViewById(R.id.loginButton)

        loginButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Members sign in on the card screen, as from the welcome screen.
                val intent = Intent(mContext, CardActivity::class.java)
                startActivity(intent)
            }
        })

        return view
    }

    /**
     * Forwards the Uri only when listener is set; otherwise the call does nothing.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        // Only calls the superclass, so listener keeps whatever value it had.
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * Callback for interaction events coming from this fragment.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): MemberFragment {
            // Values placed in arguments are kept by the framework and restored when the fragment
            // is recreated, which fields set through a constructor would not be.
            val fragment = MemberFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }
}
