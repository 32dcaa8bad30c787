package adapter

/** The cloud file list's adapter under the name the shared-folder dialog builds it by. */
typealias FileAdapter = ui.adapter.IxnofenFileAdapter
