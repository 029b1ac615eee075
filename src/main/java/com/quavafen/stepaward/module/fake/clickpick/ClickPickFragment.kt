package com.quavafen.stepaward.module.fake.clickpick

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.fragment.BaseFragment

/**
 * The "pick red or blue" tab: each tap on a side moves the wave ([PickView]) one step towards the
 * other side; when it reaches an edge, that side wins ([PickViewModel.updateVictory]). A tap on
 * the result starts again.
 */
class ClickPickFragment : BaseFragment() {

    private lateinit var viewModel: PickViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_click_pick, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PickViewModel::class.java)
        val pickView = view.findViewById<PickView>(R.id.pick_view)!!
        val first = view.findViewById<View>(R.id.pick_first)!!
        val second = view.findViewById<View>(R.id.pick_second)!!
        val result = view.findViewById<ImageView>(R.id.pick_result)!!
        viewModel.title.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.pick_title)!!.visibility = it }
        viewModel.first.observe(viewLifecycleOwner) { first.visibility = it }
        viewModel.firstBadge.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.pick_first_badge)!!.visibility = it }
        viewModel.second.observe(viewLifecycleOwner) { second.visibility = it }
        viewModel.secondBadge.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.pick_second_badge)!!.visibility = it }
        viewModel.image.observe(viewLifecycleOwner) {
            result.setImageResource(it)
            result.visibility = View.VISIBLE
        }
        val onEdge = { red: Boolean -> viewModel.updateVictory(red) }
        first.setOnClickListener {
            viewModel.hideTitle()
            pickView.moveBy(true, onEdge)
        }
        second.setOnClickListener {
            viewModel.hideTitle()
            pickView.moveBy(false, onEdge)
        }
        result.setOnClickListener {
            result.visibility = View.GONE
            pickView.resetTranslation()
            viewModel.reset()
        }
        pickView.startWave()
    }

    override fun onBackPressed(): Boolean = false
}
