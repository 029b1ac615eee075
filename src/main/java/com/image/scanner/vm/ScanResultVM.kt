package com.image.scanner.vm

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.image.scanner.bean.LabelCount
import com.image.scanner.bean.RecognitionResult
import com.image.scanner.fragment.ScanFragment
import java.text.DecimalFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The result page's data: the scanned picture and what was recognised in it.
 *
 * The recognition service (cloud text recognition, the car/fruit/plant/animal classifiers and the
 * object counter) is not part of the app and is not rebuilt: every recognition finds nothing, so
 * text and count scans end on the "nothing found" panel and the other types keep their defaults.
 */
class ScanResultVM : ViewModel() {

    val bitmapLiveData = MutableLiveData<Bitmap?>()
    val resultLiveData = MutableLiveData<RecognitionResult?>()
    val countLiveData = MutableLiveData<List<LabelCount>?>()

    var scanType = ScanFragment.textScanType
    var recognitionTitle = ""

    fun launchRecognition(filePath: String): Job = viewModelScope.launch(Dispatchers.IO) {
        val bitmap = BitmapFactory.decodeFile(filePath)
        bitmapLiveData.postValue(bitmap)
        bitmap ?: return@launch
        when (scanType) {
            ScanFragment.countKey -> countLiveData.postValue(emptyList())
            ScanFragment.textScanType -> resultLiveData.postValue(RecognitionResult())
        }
    }

    /** A 0–1 score as a percentage with two decimals, e.g. 0.8765 → "87.65%". */
    fun formatPercent(score: Double): String = DecimalFormat("0.00%").format(score)
}
