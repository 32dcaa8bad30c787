package adapter

import ui.adapter.IxnofenFileAdapter

/** The list adapter of cloud files (here the files of a shared folder). */
typealias FileAdapter = IxnofenFileAdapter
