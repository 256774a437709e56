[
  {
    "id": "1",
    "progTitle": "Shark Player",
    "progCat": "Media",
    "progCover": "${base}/shark/covers/player.png",
    "progContent": "Plays the videos of the catalog.",
    "progDate": "2026-11-02",
    "progLink": "com.example.sharkplayer",
    "Gplay": "1",
    "vedioLink": "${base}/shark/videos/intro.mp4"
  },
  {
    "id": "2",
    "progTitle": "Shark Tools",
    "progCat": "Utilities",
    "progCover": "${base}/shark/covers/tools.png",
    "progContent": "Tools served from the catalog itself.",
    "progDate": "2026-11-20",
    "progLink": "${base}/shark/files/sharktools.apk",
    "Gplay": "0",
    "vedioLink": "${base}/shark/videos/intro.mp4"
  },
  {
    "id": "3",
    "progTitle": "Shark Notes",
    "progCat": "Office",
    "progCover": "${base}/shark/covers/notes.png",
    "progContent": "Notes for every day.",
    "progDate": "2026-12-01",
    "progLink": "com.example.sharknotes",
    "Gplay": "1",
    "vedioLink": "${base}/shark/videos/intro.mp4"
  }
]
