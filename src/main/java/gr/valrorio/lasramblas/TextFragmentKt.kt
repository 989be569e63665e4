package gr.valrorio.lasramblas
